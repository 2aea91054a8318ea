/*
 * Wraps three bookshelf calls to EhsApi. Each method builds a protobuf request, runs the call on
 * Dispatchers.IO inside withContext, and returns the finished response wrapped in a one-item Flow.
 * The call therefore happens when the suspend function runs, not when the Flow is collected, and
 * an exception from EhsApi is thrown by the call itself.
 */
package app.bookshelf2

import com.welsato.h.comm_req.proto.`PB_CommReq$ScanReq` as ScanReq
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$DeleteBookFromShelfReq` as DeleteBookFromShelfReq
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$DeleteBookFromShelfResp` as DeleteBookFromShelfResp
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$GetMyBookShelfReq` as GetMyBookShelfReq
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$GetMyBookShelfResp` as GetMyBookShelfResp
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$ReadBookReq` as ReadBookReq
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$ReadBookResp` as ReadBookResp
import ehs.rpc.EhsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class BookShelfRepository {

    /**
     * The offset becomes the scan cursor and the limit becomes the page size for the shelf query.
     */
    suspend fun getBookShelf(offset: Long, limit: Int): Flow<GetMyBookShelfResp> = withContext(Dispatchers.IO) {
        val request = GetMyBookShelfReq().apply {
            scanReq = ScanReq().apply {
                cursor = offset
                // The explicit receiver is needed because the parameter named limit shadows the
                // ScanReq property.
                this.limit = limit
            }
        }
        val response = EhsApi.getMyBookShelf(request)
        return@withContext flow {
            emit(response)
        }
    }

    suspend fun readBook(bookId: Long): Flow<ReadBookResp> = withContext(Dispatchers.IO) {
        val request = ReadBookReq().apply {
            this.bookId = bookId
        }
        val response = EhsApi.readBook(request)
        // flowOf gives the same single emission as the flow builders in the other two methods.
        return@withContext flowOf(response)
    }

    suspend fun deleteBookFromShelf(bookId: Long): Flow<DeleteBookFromShelfResp> = withContext(Dispatchers.IO) {
        val request = DeleteBookFromShelfReq().apply {
            // The request field takes a list, so the single id is sent as a one-element list.
            this.bookId = listOf(bookId)
        }

        val response = EhsApi.deleteBookFromShelf(request)
        return@withContext flow {
            emit(response)
        }
    }
}
