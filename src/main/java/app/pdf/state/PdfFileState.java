/*
 * Mutable holder of a file descriptor, a long handle and an Integer-to-Long map, with no logic of
 * its own.
 */
package app.pdf.state;

import android.os.ParcelFileDescriptor;

import java.util.HashMap;
import java.util.Map;

public class PdfFileState {
    public final Map<Integer, Long> pageOffsets = new HashMap<>();
    public ParcelFileDescriptor fileDescriptor;
    public long handle;
}
