/*
 * Reads an Android system property by running the getprop command and taking the first line of its
 * output.
 */
package debugsession;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SystemProps
{
    @Nullable
    public static String getSystemProperty(String propName, String defaultValue) {
        BufferedReader bufferedReader = null;
        Process exec = null;
        try {
            exec = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            final String line = bufferedReader.readLine();
            bufferedReader.close();
            return !TextUtils.isEmpty((CharSequence)line) ? line : defaultValue;
        }
        catch (IOException ex) {
            Log.e("Rom", "Unable to read prop " + propName, (Throwable)ex);
            return null;
        }
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            if (exec != null) {
                exec.destroy();
            }
        }
    }
}
