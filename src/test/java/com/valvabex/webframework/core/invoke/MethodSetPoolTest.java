/*
 * Looks up a setter and an event method of a small bean through MethodSetPool by the name without
 * its set or on prefix, and calls each through MethodProxy. Setter values pass first through the
 * converter the proxy supplies. The tests check that decimals arrive exactly, that a setter can be
 * removed from its set, and that an exception thrown by an event method reaches the caller
 * wrapped.
 */
package com.valvabex.webframework.core.invoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.valvabex.webframework.core.exception.StrutsFrameException;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Setters and events found by name, called with their converter's value.
 */
public class MethodSetPoolTest {

    public static class Bill {
        BigDecimal amount;
        public void setAmount(BigDecimal amount) { this.amount = amount; }
        public void onPay(String why) { throw new IllegalStateException(why); }
    }

    @Test
    public void aSetterTakesTheExactDecimal() {
        Bill bill = new Bill();
        // The setter is looked up as Amount, the name after set, and the event at 255 as Pay, the
        // name after on.
        MethodProxy setter = MethodSetPool.getSetterMethodSet(Bill.class).getMethod("Amount");
        // All 19 digits survive, which a double could not hold, so the converter produces the
        // BigDecimal straight from the text.
        setter.invoke(bill, setter.getConverter().convert("12345678901234567.89"));
        assertEquals(new BigDecimal("12345678901234567.89"), bill.amount);
        // Double 0.1 becomes a decimal equal to new BigDecimal("0.1"), scale 1 included, rather
        // than the long binary expansion that new BigDecimal(double) would give.
        setter.invoke(bill, setter.getConverter().convert(Double.valueOf(0.1)));
        assertEquals(new BigDecimal("0.1"), bill.amount);
        MethodSet setters = MethodHelper.findSetMethodSet(Bill.class);
        setters.removeMethod("Amount");
        assertNull(setters.getMethod("Amount"));
    }

    @Test
    public void aFailingEventReachesTheCaller() {
        try {
            MethodSetPool.getEventMethodSet(Bill.class).getMethod("Pay").invoke(new Bill(), "closed");
            fail("onPay throws");
        } catch (StrutsFrameException e) {
            // The message closed is found two causes below the StrutsFrameException, on the
            // IllegalStateException thrown by onPay.
            assertEquals("closed", e.getCause().getCause().getMessage());
        }
    }
}
