/*
 * InputStream decorator that passes each call to a wrapped stream. For each operation that can
 * throw IOException it calls reportError with the exception and then rethrows it, so the caller
 * still sees the failure. mark and markSupported are forwarded without that step because they
 * cannot throw.
 */
package gecko.intercept;

import java.io.IOException;
import java.io.InputStream;

public class ErrorReportingInputStream extends InputStream {
	public InputStream delegate;

	public ErrorReportingInputStream(InputStream delegate) {
		this.delegate = delegate;
	}

	@Override
	public int available() throws IOException {
		try {
			return delegate.available();
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	@Override
	public void close() throws IOException {
		try {
			delegate.close();
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	@Override
	public synchronized void mark(int readLimit) {
		delegate.mark(readLimit);
	}

	@Override
	public boolean markSupported() {
		return delegate.markSupported();
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		try {
			return delegate.read(buffer);
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	@Override
	public synchronized void reset() throws IOException {
		try {
			delegate.reset();
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	@Override
	public long skip(long byteCount) throws IOException {
		try {
			return delegate.skip(byteCount);
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		try {
			return delegate.read(buffer, offset, length);
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}

	/**
	 * Empty hook for subclasses; it runs before the rethrow, so an override that throws a runtime
	 * exception replaces the original IOException.
	 */
	public void reportError(IOException e) {

	}

	@Override
	public int read() throws IOException {
		try {
			return delegate.read();
		} catch (IOException e) {
			reportError(e);
			throw e;
		}
	}
}
