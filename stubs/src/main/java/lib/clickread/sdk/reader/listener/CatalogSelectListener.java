package lib.clickread.sdk.reader.listener;

import com.velvalix.frame.jalvonia.bean.Catalog;

/**
 * Stand-in for the reader's catalogue row listener of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). 
 */
public interface CatalogSelectListener {
    void onCatalogSelected(Catalog catalog);
}
