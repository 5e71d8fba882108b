/*
 * Reflects over R's nested classes, checking each int constant's byte layout and uniqueness.
 */
package com.renrania.books102530;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachClassHoldsDistinctIdsOfOneTypeInTheAppPackage() throws Exception {
        // Pins the class count so adding or removing a nested class fails here.
        assertEquals(8, R.class.getDeclaredClasses().length);
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Unsigned shift keeps the top byte positive: 0x7f0a0001 >>> 24 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // The first field sets the expected second byte for the whole class.
                    typeByte = (id >> 16) & 0xff;
                }
                assertEquals(name, typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
