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
        assertFalse(Const.UserGender.isMale("Male"));
        assertFalse(Const.UserGender.isMale(null));
        assertTrue(Const.UserGender.isFemale("female"));
        assertFalse(Const.UserGender.isFemale(""));
    }

    @Test
    public void mobileNumbersAndTags() {
        for (String phone : new String[]{"13800138000", "14700138000", "15000138000", "17000138000", "18900138000"}) {
            assertTrue(phone, Func.isMobileNO(phone));
        }
        for (String phone : new String[]{null, "1380013800", "138001380001", "12800138000", "16800138000", "1380013800a"}) {
            assertFalse(phone, Func.isMobileNO(phone));
        }
        assertEquals("mobileNumbersAndTags", Func.createTag(Thread.currentThread().getStackTrace()));
        assertEquals("", Func.createTag(new StackTraceElement[0]));
    }
}
