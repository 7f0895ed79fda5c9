/*
 * Robolectric tests that walk the generated R classes by reflection to check that each id maps
 * back to its type and name, that drawables and raw files load, and that two XML configs have the
 * expected root elements.
 */
package com.briretor.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRNamesItsTypeAndEntry() throws Exception {
        int count = 0;
        // Each nested class of R is one resource type, such as drawable or raw, and its public
        // static fields hold the ids.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                count++;
            }
        }
        // Pinned total, so adding or removing any resource fails this until the number is updated.
        assertEquals(820, count);
    }

    @Test
    public void everyDrawableLoadsAndEverySoundOpens() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
        for (Field field : R.raw.class.getFields()) {
            try (InputStream sound = resources.openRawResource(field.getInt(null))) {
                // Reading one byte proves the file opens and is not empty, since read returns -1
                // at end of stream.
                assertTrue(field.getName(), sound.read() >= 0);
            }
        }
    }

    @Test
    public void xmlConfigsParseWithTheirRoots() throws Exception {
        assertEquals("paths", rootOf(R.xml.filepaths));
        assertEquals("network-security-config", rootOf(R.xml.network_security_config));
    }

    private String rootOf(int id) throws Exception {
        try (XmlResourceParser parser = resources.getXml(id)) {
            // Steps past the start-of-document event to the first element, whose name is the root.
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            return parser.getName();
        }
    }
}
