package k.r0.b.a0.playconfig;

import java.io.FileDescriptor;

/**
 * PlayConfig compares fileSource by identity, since this class keeps Object's equals and hashCode.
 */
public class FileDescriptorSource {

    // Always throws; no descriptor is held here.
    public FileDescriptor getFileDescriptor() {
        throw null;
    }
}
