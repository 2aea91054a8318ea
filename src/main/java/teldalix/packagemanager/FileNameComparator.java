/*
 * Orders file entries by name using the shared version comparator, so version folders come out in
 * the comparator's order instead of plain string order.
 */
package teldalix.packagemanager;

import java.util.Comparator;

import k.i.core.VersionComparator;

import multiplatform.io.file.system.api.FileMeta;

public final class FileNameComparator<T> implements Comparator<FileMeta> {
    public static final FileNameComparator INSTANCE = new FileNameComparator<>();

    @Override
    public final int compare(FileMeta first, FileMeta second) {
        return VersionComparator.instance.compare(first.getName(), second.getName());
    }
}
