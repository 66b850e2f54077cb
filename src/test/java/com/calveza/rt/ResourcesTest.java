/*
 * Uses reflection to walk every nested type of the app's R class and one library R class, and
 * checks each constant against the runtime Resources of the Robolectric application. It also
 * builds attribute sets by hand and checks that styled attribute lookups return the expected
 * values. checkR holds the shared rules: it treats int[] fields and styleable index fields in
 * their own ways, and checks every other id by its package, type and entry name.
 */
package com.calveza.rt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * One application instance serves both tests, and checkR reads its Resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesResolvesToItsResource() throws Exception {
        checkR(R.class);
        checkR(com.google.android.gms.admob.R.class);
    }

    private void checkR(Class<?> r) throws Exception {
        Resources res = app.getResources();
        // Class.forName throws if the R class has no nested attr class, and that fails the test
        // before any field is checked.
        Class<?> attr = Class.forName(r.getName() + "$attr");
        for (Class<?> type : r.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getFields()) {
                String name = field.getName();
                // An int[] field is a styleable array, and its length must equal the number of
                // sibling fields named with its prefix and an underscore; for example, fields X_a
                // and X_b mean X must have length 2.
                if (field.getType() == int[].class) {
                    long indexes = Arrays.stream(type.getFields())
                            .filter(f -> f.getName().startsWith(name + "_")).count();
                    assertEquals(name, indexes, ((int[]) field.get(null)).length);
                    continue;
                }
                if (typeName.equals("styleable")) {
                    // Splitting at the first underscore only turns "AdsAttrs_adUnitId" into the
                    // array "AdsAttrs" and the attribute "adUnitId"; the array slot at this index
                    // must then hold that attr id.
                    String[] parts = name.split("_", 2);
                    int[] array = (int[]) type.getField(parts[0]).get(null);
                    assertEquals(name, attr.getField(parts[1]).getInt(null), array[field.getInt(null)]);
                    continue;
                }
                int id = field.getInt(null);
                // Ids from both R classes must resolve into the app's own package.
                assertEquals("com.calveza.rt", res.getResourcePackageName(id));
                assertEquals(name, typeName, res.getResourceTypeName(id));
                // R field names use underscores where resource entry names may contain dots, so
                // the entry name is changed before comparing.
                assertEquals(name, res.getResourceEntryName(id).replace('.', '_'));
                switch (typeName) {
                    case "string": assertNotNull(res.getString(id)); break;
                    // The value is unused, but the call throws if the id has no integer resource.
                    case "integer": res.getInteger(id); break;
                    case "color": assertNotNull(res.getColorStateList(id, null)); break;
                    case "drawable": assertNotNull(res.getDrawable(id, null)); break;
                    default: break;
                }
            }
        }
    }

    @Test
    public void viewsReadTheirAttributesThroughStyleables() {
        AttributeSet adAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "test-unit")
                .addAttribute(R.attr.adSize, "BANNER")
                .build();
        TypedArray ad = app.obtainStyledAttributes(adAttrs, com.google.android.gms.admob.R.styleable.AdsAttrs);
        assertEquals("test-unit", ad.getString(com.google.android.gms.admob.R.styleable.AdsAttrs_adUnitId));
        assertEquals("BANNER", ad.getString(com.google.android.gms.admob.R.styleable.AdsAttrs_adSize));
        ad.recycle();

        AttributeSet buttonAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "wide")
                .build();
        TypedArray button = app.obtainStyledAttributes(buttonAttrs, R.styleable.SignInButton);
        // The enum value "wide" must come back as 1, which shows the attr's enum mapping is
        // applied; -1 appears only if the attribute is missing.
        assertEquals(1, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        button.recycle();
    }
}
