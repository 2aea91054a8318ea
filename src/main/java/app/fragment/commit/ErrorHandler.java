package app.fragment.commit;

import com.welsato.common.fragment.FragmentException;

import org.jetbrains.annotations.NotNull;

//框架对外抛出异常的handler，在外部处理所有框架抛出的异常信息，包括导致crash的异常
//对于crash异常，将是在调用了所有handler后才抛出

public interface ErrorHandler
{
	/**
	 * 处理实现，返回true表示已处理。
	 *
	 * @param error 框架内部异常的封装
	 * @return boolean
	 */
	boolean handle(@NotNull FragmentException error);

}
