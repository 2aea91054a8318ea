// The click-read bookshelf for the stand-in server (StandInServer): all books by series from the data file (books),
// each user's shelf (added, read and deleted books, the last added or read first, paged by its cursor), and the
// reader's own API (resources/ak/{appkey}/user/{userId}/book/{tokenId}.json): a shelf book's item (errcode 110 and
// bookinfo) from the data file. The reader's other resources (orders, URL signatures, page files) are not served.
package standin.server;

import static standin.server.StandInServer.ok;

import com.google.gson.Gson;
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Bookshelf {
    private static final Gson GSON = new Gson();
    private static final String PREFIX = "h_cloud/ehs/book_shelf/";
    /** Each user's shelf: book ids, the front first. */
    private static final Map<String, List<Long>> SHELVES = new ConcurrentHashMap<>();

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
        // The reader's book item, by the shelf book's token id: resources/ak/{appkey}/user/{userId}/book/{tokenId}.json
        server.registerPrefix("resources/ak/", call -> {
            String[] parts = call.path().split("/");
            if (parts.length == 7 && parts[3].equals("user") && parts[5].equals("book") && parts[6].endsWith(".json")) {
                String tokenId = parts[6].substring(0, parts[6].length() - 5);
                for (JsonElement series : server.data("books").getAsJsonArray("series")) {
                    for (JsonElement book : series.getAsJsonObject().getAsJsonArray("books")) {
                        if (book.getAsJsonObject().getAsJsonObject("token").get("token_id").getAsString().equals(tokenId)) {
                            JsonObject answer = new JsonObject();
                            answer.addProperty("errcode", 110);
                            answer.addProperty("errmsg", "");
                            answer.add("bookinfo", book.getAsJsonObject().get("bookinfo"));
                            return Answer.bytes("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
            }
            return Answer.status(404);
        });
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
