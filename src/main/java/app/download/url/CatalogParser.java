/*
 * Turns catalog JSON into a CataLogBean that holds every node in one flat list in document order,
 * with each node also linked to its own children. parseCatalog clears the static hasChildren flag
 * and reads the header fields. parseCatalogList then walks the catalog array depth-first and sets
 * the flag whenever a node has children. The encrypted and math variants first pass the input
 * through BookResourceUtils; the math variant then maps it with Gson.
 */
package app.download.url;

import com.google.gson.Gson;
import com.velvalix.frame.jalvonia.bean.CataLogBean;
import com.velvalix.frame.jalvonia.bean.Catalog;
import com.velvalix.frame.jalvonia.http.dto.entity.MathCatalog;

import java.util.ArrayList;
import java.util.List;

import app.jalvonia.util.BookResourceUtils;

import lib.clickread.sdk.reader.math.model.response.MathCatalogResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogParser {

  /** 目录中是否存在子节点 */
  public static boolean hasChildren = false;

  public static CataLogBean parseCatalog(String jsonStr) {
    CataLogBean bean = new CataLogBean();
    try {
      hasChildren = false;

      ArrayList<Catalog> catalogs = new ArrayList<>();

      JSONObject jsonObject = new JSONObject(jsonStr);

      bean.setBookID(jsonObject.optString("bookID", ""));
      bean.setErrcode(jsonObject.optInt("errcode", 0));
      bean.setErrmsg(jsonObject.optString("errmsg", ""));

      // getJSONArray throws when the catalog key is missing; the catch then returns a bean with
      // only the header fields set, and neither the list nor hasChild assigned.
      parseCatalogList(jsonObject.getJSONArray("catalog"), 0, catalogs);

      bean.setCatalogList(catalogs);

      bean.setHasChild(hasChildren);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return bean;
  }

  public static CataLogBean parseEncryptedCatalog(String jsonStr) {
    String decoded = BookResourceUtils.readBookJson(jsonStr);
    return parseCatalog(decoded);
  }

  public static List<MathCatalog> parseMathCatalogs(String jsonStr) {
    try {
      String decoded = BookResourceUtils.readNewBookJson(jsonStr);
      MathCatalogResponse resp = new Gson().fromJson(decoded, MathCatalogResponse.class);
      return resp.getCatalogs();
    } catch (Exception e) {
      // Any failure, whether in decoding or in Gson mapping, yields null rather than an empty
      // list, so callers have to check for null.
      return null;
    }
  }

  /**
   * Returns only the nodes at this level, while appending nodes of every depth to totalCatalogs in
   * pre-order. Example: a root A with children B and C gives totalCatalogs [A, B, C] with types 1,
   * 2, 2, and a returned list of [A].
   */
  public static List<Catalog> parseCatalogList(JSONArray jsonArray, int defaultType, List<Catalog> totalCatalogs) {

    // 层级从1开始，每下一层都会+1
    defaultType++;

    List<Catalog> catalogs = new ArrayList<>();
    try {
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        Catalog catalog = new Catalog();
        catalog.setBeginIndex(jsonObject.optInt("beginIndex"));
        catalog.setBeginPageName(jsonObject.optString("beginPageName"));
        catalog.setBeginPage(jsonObject.optInt("beginPage"));
        catalog.setEndIndex(jsonObject.optInt("endIndex"));
        catalog.setEndPageName(jsonObject.optString("endPageName"));
        catalog.setEndPage(jsonObject.optInt("endPage"));
        catalog.setNodeID(jsonObject.optString("nodeID", ""));
        catalog.setPid(jsonObject.optString("pid", ""));
        catalog.setNodeName(jsonObject.optString("nodeName", ""));
        // 用于标识树的对应层级
        catalog.setType(defaultType);

        // optJSONArray returns null when "children" is missing; such a node is treated as a leaf
        // and the siblings after it are still read.
        JSONArray jsonArray2 = jsonObject.optJSONArray("children");

        boolean hasNoChild = false;

        // Adding the node before recursing into its children is what places each parent ahead of
        // its descendants in the flat list.
        totalCatalogs.add(catalog);

        if (jsonArray2 == null || jsonArray2.length() == 0) {
          hasNoChild = true;

        }
        else {
          hasChildren = true;
          catalog.setChildren(parseCatalogList(jsonArray2, defaultType, totalCatalogs));
        }

        catalog.setHasChild(!hasNoChild);
        catalogs.add(catalog);

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return catalogs;
  }
}
