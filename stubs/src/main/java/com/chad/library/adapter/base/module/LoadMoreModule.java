// Stand-in for BRVAH 3's (com.chad.library, no registry here serves it) marker an adapter implements to page in
// more rows at the end of its list. No caller here asks the adapter for its load-more module, so the marker is all.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
