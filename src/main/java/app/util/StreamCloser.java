/*
 * Closes the readers that FileUtils.readFile opened. It reads them from shared Ref holders at call
 * time, so it sees whatever the read managed to create. invoke runs closeStreams and returns Unit.
 */
package app.util;

import java.io.BufferedReader;
import java.io.FileReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StreamCloser extends Lambda implements Function0 {
        public final Ref.ObjectRef $bufferedReader;
        public final Ref.ObjectRef $fileReader;

        public StreamCloser(Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2) {
            super(0);
            this.$bufferedReader = objectRef;
            this.$fileReader = objectRef2;
        }

        @Override
        public Object invoke() {
            closeStreams();
            return Unit.INSTANCE;
        }

        public final void closeStreams() {
            try {
                // Closing a BufferedReader also closes the reader it wraps. The separate
                // FileReader close covers the case where no BufferedReader was built.
                BufferedReader bufferedReader = (BufferedReader) this.$bufferedReader.element;
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                FileReader fileReader = (FileReader) this.$fileReader.element;
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Throwable th) {
                // If the first close fails, the second is skipped, and the original exception,
                // checked or not, propagates unchanged to the caller of invoke.
                throw sneakyThrow(th);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
