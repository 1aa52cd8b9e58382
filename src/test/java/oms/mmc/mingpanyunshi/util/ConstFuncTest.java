/*
 * Plain JUnit checks of the Const.UserGender mapping and its checks, which are case-sensitive and
 * accept null, and of Func's mobile-number check and stack-trace tag.
 */
package oms.mmc.mingpanyunshi.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConstFuncTest {

    @Test
    public void userGender() {
        assertEquals("male", Const.UserGender.mapping(1));
        assertEquals("female", Const.UserGender.mapping(0));
        assertTrue(Const.UserGender.isMale("male"));
        // The match is case-sensitive: "Male" is not male.
        assertFalse(Const.UserGender.isMale("Male"));
        assertFalse(Const.UserGender.isMale(null));
        assertTrue(Const.UserGender.isFemale("female"));
        assertFalse(Const.UserGender.isFemale(""));
    }

    @Test
    public void mobileNumbersAndTags() {
        assertTrue(Func.isMobileNO("13800138000"));
        assertFalse(Func.isMobileNO(null));
        // Ten digits are rejected, and so is a second digit of 2 below.
        assertFalse(Func.isMobileNO("1380013800"));
        assertFalse(Func.isMobileNO("12800138000"));
        // Given the current stack, createTag gives the name of the calling test method; an empty
        // stack gives "".
        assertEquals("mobileNumbersAndTags", Func.createTag(Thread.currentThread().getStackTrace()));
        assertEquals("", Func.createTag(new StackTraceElement[0]));
    }
}
