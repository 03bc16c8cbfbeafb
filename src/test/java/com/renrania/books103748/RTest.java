/*
 * Checks by reflection that every static int in R's eight nested classes has the form 0x7fTTxxxx:
 * top byte 0x7f, one type byte per class, no id reused.
 */
package com.renrania.books103748;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHasItsOwnTypeByteAndIdsAreUnique() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertEquals(8, types.length);
        for (Class<?> type : types) {
            Field[] fields = type.getDeclaredFields();
            // The first field fixes the class's type byte; for 0x7f030005 it is 0x03. A nested
            // class with no fields would make fields[0] throw.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            assertNull(type + " shares its type byte", typeOfByte.put(typeByte, type.getName()));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.toString(), 0x7f, id >>> 24);
                assertEquals(field.toString(), typeByte, (id >> 16) & 0xff);
                // ids spans all classes, so the same id in two classes also fails.
                assertTrue(field + " repeats an id", ids.add(id));
            }
        }
    }
}
