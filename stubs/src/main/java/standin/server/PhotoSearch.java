// The photo search (image_search): a single question search, a page search and a page correction of an
// uploaded picture (Uploads) answer "no answer" for that picture (page status 1, the picture's URL as the
// page image), since recognising questions would outgrow its callers; the pre-search before a single
// question search is taken and answered empty. The poem detail (q_sdk) answers the poem of the data file
// ("poems") by its id; the dictionary detail (q_sdk) the entries of the data file's words ("words", Chinese or
// English by the asked dictionary type) whose id is the asked word id or whose word is the asked word.
package standin.server;

import static standin.server.StandInServer.ok;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseDetail;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishDetail;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemAuthor;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemDetail;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemSentence;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetPoemDetailReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetPoemDetailResp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchCommResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchV2Req;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PreItemSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SearchStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class PhotoSearch {
    private static final Gson GSON = new Gson();
    private static final AtomicLong searchIds = new AtomicLong(System.currentTimeMillis());

    private PhotoSearch() {
    }

    public static void register(StandInServer server) {
        server.register("h_cloud/image_search/item_search/pre", call -> Answer.pb(new Pb_SEARCH_SDK$PreItemSearchResp()));
        server.register("h_cloud/image_search/item_search/v2", call -> {
            Pb_SEARCH_SDK$ItemSearchResp resp = new Pb_SEARCH_SDK$ItemSearchResp();
            resp.result = noAnswer(Collections.singletonList(call.pb(Pb_SEARCH_SDK$ItemSearchV2Req.class).image));
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        StandInServer.Route pageSearch = call -> {
            Pb_SEARCH_SDK$PageSearchResp resp = new Pb_SEARCH_SDK$PageSearchResp();
            resp.result = noAnswer(call.pb(Pb_SEARCH_SDK$PageSearchReq.class).images);
            resp.baseResp = ok();
            return Answer.pb(resp);
        };
        server.register("h_cloud/image_search/page_search/v2", pageSearch);
        server.register("h_cloud/image_search/page_correction", pageSearch);
        JsonObject poems = server.data("poems");
        server.register("q_sdk/poem/detail", call -> {
            long id = call.pb(PB_QuerySdk$GetPoemDetailReq.class).poemId;
            PB_QuerySdk$GetPoemDetailResp resp = new PB_QuerySdk$GetPoemDetailResp();
            JsonObject poem = poems.getAsJsonObject(String.valueOf(id));
            if (poem != null) {
                resp.poemDetail = poem(id, poem);
            }
            return Answer.pb(resp);
        });
        JsonObject words = server.data("words");
        server.register("q_sdk/dictionary/detail", call -> {
            PB_QuerySdk$GetDictionaryDetailReq req = call.pb(PB_QuerySdk$GetDictionaryDetailReq.class);
            boolean english = "english".equals(req.dictionaryType);
            PB_QuerySdk$GetDictionaryDetailResp resp = new PB_QuerySdk$GetDictionaryDetailResp();
            resp.chineseItems = new ArrayList<>();
            resp.englishItems = new ArrayList<>();
            for (JsonElement item : words.getAsJsonArray(english ? "english" : "chinese")) {
                JsonObject word = item.getAsJsonObject();
                if ((req.wordId != 0 && word.get("id").getAsLong() == req.wordId) || word.get("word").getAsString().equals(req.word)) {
                    if (english) {
                        resp.englishItems.add(GSON.fromJson(word, Model_Ai_Dict$EnglishDetail.class));
                    } else {
                        resp.chineseItems.add(GSON.fromJson(word, Model_Ai_Dict$ChineseDetail.class));
                    }
                }
            }
            resp.baseResp = new PB_Base$BaseResp();
            return Answer.pb(resp);
        });
    }

    /** A search of the uploaded pictures (by their keys) that found nothing: one page each, "no answer". */
    private static Pb_SEARCH_SDK$ImageSearchCommResp noAnswer(List<String> keys) {
        Pb_SEARCH_SDK$ImageSearchCommResp comm = new Pb_SEARCH_SDK$ImageSearchCommResp();
        comm.searchId = searchIds.incrementAndGet();
        comm.result = new Pb_SEARCH_SDK$ImageSearchResult();
        comm.result.searchId = comm.searchId;
        comm.result.pages = new ArrayList<>();
        for (String key : keys == null ? Collections.<String>emptyList() : keys) {
            Pb_SEARCH_SDK$ImageSearchPage page = new Pb_SEARCH_SDK$ImageSearchPage();
            page.image = Uploads.url(key);
            page.status = Pb_SEARCH_SDK$SearchStatus.NoAnswer.getValue();
            page.itemV2S = new ArrayList<>();
            comm.result.pages.add(page);
        }
        return comm;
    }

    private static Model_Ai_Poem$PoemItemDetail poem(long id, JsonObject poem) {
        Model_Ai_Poem$PoemItemDetail detail = new Model_Ai_Poem$PoemItemDetail();
        detail.id = id;
        detail.title = poem.get("title").getAsString();
        detail.dynasty = poem.get("dynasty").getAsString();
        detail.poemType = "poetry";
        detail.authorInfo = new Model_Ai_Poem$PoemAuthor();
        detail.authorInfo.name = poem.get("author").getAsString();
        detail.authorInfo.dynasty = detail.dynasty;
        detail.sentences = new ArrayList<>();
        for (JsonElement line : poem.getAsJsonArray("sentences")) {
            Model_Ai_Poem$PoemSentence sentence = new Model_Ai_Poem$PoemSentence();
            sentence.content = line.getAsString();
            detail.sentences.add(sentence);
        }
        return detail;
    }
}
