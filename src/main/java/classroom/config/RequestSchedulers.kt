package classroom.config

import com.edu.classroom.rx.RxUtils
import io.reactivex.Observable

/**
 * The classroom's request form under the name the aperture callers use: the call runs on the io scheduler and its
 * answer comes back on the main thread.
 */
fun <T> Observable<T>.ioMain(): Observable<T> = RxUtils.ioToMain(this)
