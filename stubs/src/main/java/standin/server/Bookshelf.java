// The click-read bookshelf for the stand-in server (StandInServer): all books by series from the data file (books),
// each user's shelf (added, read and deleted books, the last added or read first, paged by its cursor), and the
// reader's own API (resources/ak/{appkey}/user/{userId}/...): a shelf book's item (book/{tokenId}.json, errcode 110
// and the data file's bookinfo, with the address of its pages as book_url), an access token for the user
// (token.json, kept), and for a token handed out the address of a file signed (urlSignature.json flag 1: the file at
// this server) or, with flag 0, the file itself (a sentence's sound). A book's catalogue (resources/catalog/{bookId}.json:
// a node per page, named by its lesson), its sentences (static/textbook/chapter/{bookId}_sentence.json: a group per
// page, each sentence with its sound file, start and end), its page pictures (static/textbook/page/{bookId}/{n}.png)
// and each page's click-read regions beside them ({n}.json: one per sentence) come from the book's pages in the data
// file. The user's order (order.json, for a token handed out) names no book or device bought, as no purchase goes
// through.
package standin.server;

import static standin.server.StandInServer.ok;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$AddBookToShelfReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$AddBookToShelfResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$BookSeriesInfo;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$BookStatusInfo;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$DeleteBookFromShelfReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$DeleteBookFromShelfResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$GetMyBookShelfReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$GetMyBookShelfResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ListAllBookReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ListAllBookResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ReadBookReq;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ReadBookResp;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ShelfBookInfo;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$TokenInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Bookshelf {
    private static final Gson GSON = new Gson();
    private static final String PREFIX = "h_cloud/ehs/book_shelf/";
    /** Each user's shelf: book ids, the front first. */
    private static final Map<String, List<Long>> SHELVES = new ConcurrentHashMap<>();
    /** The reader's access tokens handed out, and whose (appkey/userId) each is. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private Bookshelf() {
    }

    static void register(StandInServer server) {
        server.register(PREFIX + "list_all_book", call -> {
            PB_Ehs_BookShelf$ListAllBookReq request = call.pb(PB_Ehs_BookShelf$ListAllBookReq.class);
            List<Long> shelf = shelf(call);
            List<JsonElement> all = new ArrayList<>();
            server.data("books").getAsJsonArray("series").forEach(all::add);
            int from = (int) Math.min(request.scanReq.cursor, all.size());
            int to = Math.min(from + request.scanReq.limit, all.size());
            PB_Ehs_BookShelf$ListAllBookResp resp = new PB_Ehs_BookShelf$ListAllBookResp();
            resp.bookSeries = new ArrayList<>();
            for (JsonElement item : all.subList(from, to)) {
                PB_Ehs_BookShelf$BookSeriesInfo series = GSON.fromJson(item, PB_Ehs_BookShelf$BookSeriesInfo.class);
                for (PB_Ehs_BookShelf$BookStatusInfo book : series.books) {
                    book.isOnShelf = shelf.contains(book.bookId);
                }
                resp.bookSeries.add(series);
            }
            resp.newCursor = to;
            resp.hasMore = to < all.size();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "add_book_to_shelf", call -> {
            List<Long> shelf = shelf(call);
            for (Long bookId : call.pb(PB_Ehs_BookShelf$AddBookToShelfReq.class).bookId) {
                if (book(server, bookId) != null && !shelf.contains(bookId)) {
                    shelf.add(0, bookId);
                }
            }
            PB_Ehs_BookShelf$AddBookToShelfResp resp = new PB_Ehs_BookShelf$AddBookToShelfResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "get_my_book_shelf", call -> {
            PB_Ehs_BookShelf$GetMyBookShelfReq request = call.pb(PB_Ehs_BookShelf$GetMyBookShelfReq.class);
            List<Long> shelf = new ArrayList<>(shelf(call));
            int from = (int) Math.min(request.scanReq.cursor, shelf.size());
            int to = Math.min(from + request.scanReq.limit, shelf.size());
            PB_Ehs_BookShelf$GetMyBookShelfResp resp = new PB_Ehs_BookShelf$GetMyBookShelfResp();
            resp.books = new ArrayList<>();
            for (Long bookId : shelf.subList(from, to)) {
                resp.books.add(shelfBook(server, bookId));
            }
            resp.newCursor = to;
            resp.hasMore = to < shelf.size();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "read_book", call -> {
            // The book read last moves to the front of the shelf, as the shelf page moves it.
            Long bookId = call.pb(PB_Ehs_BookShelf$ReadBookReq.class).bookId;
            List<Long> shelf = shelf(call);
            if (shelf.remove(bookId)) {
                shelf.add(0, bookId);
            }
            PB_Ehs_BookShelf$ReadBookResp resp = new PB_Ehs_BookShelf$ReadBookResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register(PREFIX + "delete_book_from_shelf", call -> {
            shelf(call).removeAll(call.pb(PB_Ehs_BookShelf$DeleteBookFromShelfReq.class).bookId);
            PB_Ehs_BookShelf$DeleteBookFromShelfResp resp = new PB_Ehs_BookShelf$DeleteBookFromShelfResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        // The reader's API by user: resources/ak/{appkey}/user/{userId}/book/{tokenId}.json, .../token.json, .../urlSignature.json
        server.registerPrefix("resources/ak/", call -> {
            String[] parts = call.path().split("/");
            if (parts.length == 7 && parts[3].equals("user") && parts[5].equals("book") && parts[6].endsWith(".json")) {
                JsonObject book = readerBook(server, "token", "token_id", parts[6].substring(0, parts[6].length() - 5));
                if (book != null) {
                    JsonObject info = book.getAsJsonObject("bookinfo").deepCopy();
                    info.addProperty("book_url", "static/textbook/page/" + info.get("book_id").getAsString());
                    JsonObject answer = answer(110, "");
                    answer.add("bookinfo", info);
                    return Answer.json(answer);
                }
            } else if (parts.length == 6 && parts[3].equals("user") && parts[5].equals("token.json")) {
                String token = UUID.randomUUID().toString();
                TOKENS.put(token, parts[2] + "/" + parts[4]);
                JsonObject answer = answer(110, "");
                answer.addProperty("access_token", token);
                answer.addProperty("active_time", System.currentTimeMillis() / 1000 + 86400);
                return Answer.json(answer);
            } else if (parts.length == 6 && parts[3].equals("user") && parts[5].equals("urlSignature.json")) {
                // The file the reader asks for is at this server, under the path it has at the resource host.
                String file = call.query("fileNameUrl");
                if (!tokenHandedOut(call, parts) || file == null) {
                    return Answer.json(answer(111, "access token invalid"));
                }
                String path = URI.create(file).getPath().replaceAll("^/+", "");
                if ("0".equals(call.query("flag"))) {
                    // Flag 0 asks for the file itself (the reader saves the body as it): a sentence's sound under files/.
                    byte[] sound = path.matches("files/[\\w-]+\\.mp3") ? Uploads.file(path.substring("files/".length())) : null;
                    return sound == null ? Answer.status(404) : Answer.bytes("audio/mpeg", sound);
                }
                JsonObject answer = answer(110, "");
                answer.addProperty("url_signature", server.url() + path);
                return Answer.json(answer);
            } else if (parts.length == 6 && parts[3].equals("user") && parts[5].equals("order.json")) {
                // The user's order (PRSDKManager.fetchOrderInfo): no purchase goes through, so no book or device is bought.
                if (!tokenHandedOut(call, parts)) {
                    return Answer.json(answer(111, "access token invalid"));
                }
                JsonObject answer = answer(110, "");
                answer.add("books", new JsonArray());
                answer.add("devlist", new JsonArray());
                return Answer.json(answer);
            }
            return Answer.status(404);
        });
        server.registerPrefix("resources/catalog/", call -> {
            String bookId = call.path().substring("resources/catalog/".length()).replaceAll("\\.json$", "");
            JsonObject book = readerBook(server, "bookinfo", "book_id", bookId);
            if (book == null) {
                return Answer.status(404);
            }
            JsonArray catalog = new JsonArray();
            JsonArray pages = book.getAsJsonArray("pages");
            for (int page = 0; page < pages.size(); page++) {
                JsonObject node = new JsonObject();
                node.addProperty("nodeID", bookId + "-" + (page + 1));
                node.addProperty("pid", "");
                node.addProperty("nodeName", pages.get(page).getAsJsonObject().get("lesson").getAsString());
                node.addProperty("beginPage", page);
                node.addProperty("endPage", page);
                node.add("children", new JsonArray());
                catalog.add(node);
            }
            JsonObject answer = answer(110, "");
            answer.addProperty("bookID", bookId);
            answer.add("catalog", catalog);
            return Answer.json(answer);
        });
        server.registerPrefix("static/textbook/", call -> {
            String[] parts = call.path().split("/");
            if (parts.length == 4 && parts[2].equals("chapter") && parts[3].endsWith("_sentence.json")) {
                String bookId = parts[3].substring(0, parts[3].length() - "_sentence.json".length());
                JsonObject book = readerBook(server, "bookinfo", "book_id", bookId);
                if (book == null) {
                    return Answer.status(404);
                }
                JsonArray list = new JsonArray();
                JsonArray pages = book.getAsJsonArray("pages");
                for (int page = 0; page < pages.size(); page++) {
                    JsonObject content = pages.get(page).getAsJsonObject();
                    String id = bookId + "-" + (page + 1);
                    JsonObject sentence = new JsonObject();
                    sentence.addProperty("s_id", id);
                    sentence.addProperty("res_id", id);
                    sentence.add("text", content.get("sentence"));
                    sentence.add("evaluate_text", content.get("sentence"));
                    sentence.addProperty("jump_page", page);
                    sentence.addProperty("file_path", "/files/" + content.get("sound").getAsString());
                    sentence.add("str_date", content.get("start"));
                    sentence.add("end_date", content.get("end"));
                    JsonObject group = new JsonObject();
                    group.addProperty("g_id", id);
                    group.add("name", content.get("lesson"));
                    group.addProperty("str_page", page);
                    group.addProperty("end_page", page);
                    group.add("sentences", new JsonArray());
                    group.getAsJsonArray("sentences").add(sentence);
                    JsonObject chapter = new JsonObject();
                    chapter.addProperty("chapterId", id);
                    chapter.add("groups", new JsonArray());
                    chapter.getAsJsonArray("groups").add(group);
                    list.add(chapter);
                }
                JsonObject answer = answer(110, "");
                answer.add("list", list);
                return Answer.json(answer);
            }
            // A page's picture (static/textbook/page/{bookId}/{n}.png, n from 1) and its click-read regions ({n}.json).
            if (parts.length == 5 && parts[2].equals("page") && parts[4].matches("\\d+\\.(png|json)")) {
                JsonObject book = readerBook(server, "bookinfo", "book_id", parts[3]);
                int page = Integer.parseInt(parts[4].replaceAll("\\..*", "")) - 1;
                if (book != null && page >= 0 && page < book.getAsJsonArray("pages").size()) {
                    JsonObject content = book.getAsJsonArray("pages").get(page).getAsJsonObject();
                    if (parts[4].endsWith(".png")) {
                        return Answer.bytes("image/png", Uploads.file(content.get("picture").getAsString()));
                    }
                    return Answer.json(regions(parts[3], page, book.getAsJsonArray("pages").size(), content));
                }
            }
            return Answer.status(404);
        });
    }

    /** The data file's book whose token or bookinfo (part) has this id (field), or null. */
    private static JsonObject readerBook(StandInServer server, String part, String field, String id) {
        for (JsonElement series : server.data("books").getAsJsonArray("series")) {
            for (JsonElement book : series.getAsJsonObject().getAsJsonArray("books")) {
                if (book.getAsJsonObject().getAsJsonObject(part).get(field).getAsString().equals(id)) {
                    return book.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A page's click-read regions: its sentence's place on the page (left, top, right, bottom as shares of the page's
     * width and height) and content, the annotation JSON that the reader parses (AnnotInfo): the sentence's id and
     * page, its sound, its words and, but on the last page, the next page's sentence that 连读 goes on to
     * (group,page,resid,gap in ms,chain index).
     */
    private static JsonArray regions(String bookId, int page, int pages, JsonObject content) {
        JsonObject info = new JsonObject();
        info.addProperty("resid", bookId + "-" + (page + 1));
        info.addProperty("page", String.valueOf(page));
        info.addProperty("resOnPath", "/files/" + content.get("sound").getAsString());
        info.add("oriWord", content.get("sentence"));
        info.addProperty("transWord", "");
        if (page + 1 < pages) {
            info.addProperty("nextResInfo", bookId + "," + (page + 1) + "," + bookId + "-" + (page + 2) + ",300,1");
        }
        JsonObject region = new JsonObject();
        region.add("rect", content.get("region"));
        region.add("content", info);
        JsonArray regions = new JsonArray();
        regions.add(region);
        return regions;
    }

    /** Whether the request's access_token was handed out (token.json) for the appkey and user of its path. */
    private static boolean tokenHandedOut(Call call, String[] parts) {
        return (parts[2] + "/" + parts[4]).equals(TOKENS.get(String.valueOf(call.query("access_token"))));
    }

    private static JsonObject answer(int errcode, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", errcode);
        answer.addProperty("errmsg", errmsg);
        return answer;
    }

    private static List<Long> shelf(Call call) {
        return SHELVES.computeIfAbsent(StudyRooms.key(call), user -> new CopyOnWriteArrayList<>());
    }

    /** The data file's book and its series (as [series, book]), or null. */
    private static JsonObject[] book(StandInServer server, long bookId) {
        for (JsonElement series : server.data("books").getAsJsonArray("series")) {
            for (JsonElement book : series.getAsJsonObject().getAsJsonArray("books")) {
                if (book.getAsJsonObject().get("bookId").getAsLong() == bookId) {
                    return new JsonObject[]{series.getAsJsonObject(), book.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** A shelf book: named by its series and the names of its attribute values (grade, volume), e.g. "语文 一年级上册". */
    private static PB_Ehs_BookShelf$ShelfBookInfo shelfBook(StandInServer server, long bookId) {
        JsonObject[] found = book(server, bookId);
        PB_Ehs_BookShelf$BookSeriesInfo series = GSON.fromJson(found[0], PB_Ehs_BookShelf$BookSeriesInfo.class);
        PB_Ehs_BookShelf$BookStatusInfo status = GSON.fromJson(found[1], PB_Ehs_BookShelf$BookStatusInfo.class);
        StringBuilder name = new StringBuilder(series.name).append(' ');
        series.attrs.forEach(attr -> attr.values.stream()
                .filter(value -> status.attrOptionValueIds.contains(value.id)).forEach(value -> name.append(value.name)));
        PB_Ehs_BookShelf$ShelfBookInfo book = new PB_Ehs_BookShelf$ShelfBookInfo();
        book.bookId = bookId;
        book.bookName = name.toString();
        book.coverUrl = status.bookCoverPath;
        book.tokenInfo = GSON.fromJson(found[1].get("token"), PB_Ehs_BookShelf$TokenInfo.class);
        return book;
    }
}
