/*
 * Plain JUnit checks that ArithUtil's add, sub, mul, div and round return exact decimal results.
 * Every comparison uses a tolerance of 0.0, so any binary floating-point error fails.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** ArithUtil's exact decimal arithmetic (no Android class involved: plain JUnit). */
public class ArithUtilTest {

    @Test
    public void addSubMulAreExactInDecimal() {
        // In plain double arithmetic, 0.1 + 0.2 gives 0.30000000000000004 and 1.0 - 0.9 gives
        // 0.09999999999999998. The exact results therefore show that the work is done in decimal.
        assertEquals(0.3, ArithUtil.add(0.1, 0.2), 0.0);
        assertEquals(0.1, ArithUtil.sub(1.0, 0.9), 0.0);
        assertEquals(-0.7, ArithUtil.sub(0.2, 0.9), 0.0);
        assertEquals(3.3, ArithUtil.mul(1.1, 3), 0.0);
        assertEquals(0.0001, ArithUtil.mul(0.01, 0.01), 0.0);
    }

    @Test
    public void divRoundsHalfUpAtTheScale() {
        // Two-argument div rounds to ten places. For example, 2/3 = 0.66666666666... rounds up at
        // the tenth place to 0.6666666667.
        assertEquals(0.3333333333, ArithUtil.div(1, 3), 0.0);
        assertEquals(0.6666666667, ArithUtil.div(2, 3), 0.0);
        // Rounding is half-up at the given scale. 1/8 = 0.125 becomes 0.13, -0.125 becomes -0.13
        // (away from zero), and 5/2 = 2.5 at scale 0 becomes 3.
        assertEquals(0.13, ArithUtil.div(1, 8, 2), 0.0);
        assertEquals(-0.13, ArithUtil.div(-1, 8, 2), 0.0);
        assertEquals(3.0, ArithUtil.div(5, 2, 0), 0.0);
        assertEquals(2.5, ArithUtil.div(0.75, 0.3, 1), 0.0);
        // A negative scale is rejected with IllegalArgumentException. Division by zero surfaces as
        // ArithmeticException.
        assertThrows(IllegalArgumentException.class, () -> ArithUtil.div(1, 3, -1));
        assertThrows(ArithmeticException.class, () -> ArithUtil.div(1, 0, 2));
    }

    @Test
    public void roundWorksOnTheDecimalText() {
        assertEquals(2.35, ArithUtil.round(2.345, 2), 0.0);
        // The double nearest 1.005 is slightly below it, so rounding the binary value would give
        // 1.0. Getting 1.01 shows that round works on the decimal text of the double.
        assertEquals(1.01, ArithUtil.round(1.005, 2), 0.0);
        assertEquals(-2.35, ArithUtil.round(-2.345, 2), 0.0);
        assertEquals(3.0, ArithUtil.round(2.5, 0), 0.0);
        assertThrows(IllegalArgumentException.class, () -> ArithUtil.round(1.5, -1));
    }
}
