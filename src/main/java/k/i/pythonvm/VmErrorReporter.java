package k.i.pythonvm;

import com.teldalix.pitayavm.BdPythonVm;

import java.util.List;

import app.datapackage.ErrorInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class VmErrorReporter {
    public static final VmErrorReporter INSTANCE = new VmErrorReporter();

    public static String vmError;
    public static List<String> errorLines;

    public final String getDescription() {
        String desValue;
        if (errorLines != null) {
            List<String> errorList = errorLines;
            // A description needs at least two lines. For example, "TypeError\nbad arg\n  at f"
            // yields "bad arg".
            if (errorList.size() > 1) {
                desValue = errorList.get(1);
            } else {
                desValue = "Error Des NULL";
            }
        } else {
            desValue = "Error Info losing";
        }
        return desValue;
    }

    @NotNull
    public final ErrorInfo buildReport() {
        return new ErrorInfo(
                getVmError(),
                getDescription(),
                getErrorType(),
                getStackTrace()
        );
    }

    public final String getVmError() {
        return vmError;
    }

    /**
     * Concatenates every line from index 2 onward with no separator, because the newlines were
     * removed by the split. For example, the lines ["T", "D", "a", "b"] give "ab", and exactly two
     * lines give an empty string.
     */
    public final String getStackTrace() {
        String stackTraceStr;
        if (errorLines != null) {
            List<String> errorList = errorLines;
            if (errorList.size() < 2) {
                stackTraceStr = "Error Stack Trace NULL";
            } else {
                String tmpStr = "";
                int index = 0;
                // lines from the third one on are joined into the stack trace
                for (Object item : errorList) {
                    int index2 = index + 1;
                    // index can only be negative after int overflow, which would need a list
                    // longer than Integer.MAX_VALUE elements.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String line = (String) item;
                    if (index >= 2) {
                        line = tmpStr + line;
                        tmpStr = line;
                    }

                    index = index2;
                }
                stackTraceStr = tmpStr;
            }
        } else {
            stackTraceStr = "Error Info losing";
        }
        return stackTraceStr;
    }

    /**
     * The first line is the error type; an empty list gives "Error Type NULL".
     */
    public final String getErrorType() {
        String errTypeStr;
        if (errorLines != null) {
            List<String> errorList = errorLines;
            if (errorList.isEmpty()) {
                errTypeStr = "Error Type NULL";
            } else {
                errTypeStr = errorList.get(0);
            }
        } else {
            errTypeStr = "Error Info losing";
        }
        return errTypeStr;
    }

    public final boolean loadVmError() {
        vmError = BdPythonVm.getVMError();
        String tmp;
        tmp = vmError;
        // When the VM reports null, errorLines keeps the lines from the previous load while
        // vmError becomes null.
        if (tmp != null) {
            String[] arrayOfString = new String[]{"\n"};
            // Kotlin's split with limit 0 has no limit and keeps trailing empty strings, so "a\n"
            // becomes ["a", ""].
            errorLines = StringsKt.split(tmp, arrayOfString, false, 0);
        }
        String errValue = vmError;
        // Returns true only when the VM reported an error with non-whitespace content.
        if (errValue == null || StringsKt.isBlank(errValue)) {
            return false;
        }
        return true;
    }
}
