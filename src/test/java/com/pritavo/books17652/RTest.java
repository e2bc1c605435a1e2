/*
 * Checks through reflection that in each nested class of R every field value has 0x7f as its top
 * byte, all fields share one second byte, no value repeats, and the eight classes each use a
 * different second byte.
 */
package com.pritavo.books17652;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHavePackageTypeAndNoRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            int type = -1;
            for (Field f : kind.getDeclaredFields()) {
                // getInt(null) reads a static field, so every declared field must be a static int.
                int v = f.getInt(null);
                String name = kind.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, v >>> 24);
                // The first field sets the class's byte: 0x7f020001 shifted right 16 and masked
                // gives 0x02.
                if (type < 0) type = (v >> 16) & 0xff;
                assertEquals(name, type, (v >> 16) & 0xff);
                assertTrue(name + " repeats", ids.add(v));
            }
            // A class with no fields adds -1 here.
            assertTrue(kind.getSimpleName() + " shares a type", types.add(type));
        }
        assertEquals(8, types.size());
    }
}
