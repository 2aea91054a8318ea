/*
 * clamp bounds num to min and max: clamp(5, 0, 3) gives 3. If min exceeds max, the min test runs
 * first.
 */
package app.ui.span.util;

import java.util.Random;

public final class MathUtils {

    public static int clamp(int num, int min, int max) {
        if(num<min){
            return min;
        }
        if(num>max){
            return max;
        }
        return  num;
    }

    static {
        new Random();
    }
}
