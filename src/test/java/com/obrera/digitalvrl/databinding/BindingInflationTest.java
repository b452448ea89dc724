package com.obrera.digitalvrl.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class of the app binds to its layout: each id it looks up is there, with its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {
    @Test
    public void everyBindingInflatesFromItsLayout() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder. Anywhere else, list gives null and the loop throws.
        File dir = new File("src/main/java/com/obrera/digitalvrl/databinding");
        String[] names = dir.list((d, n) -> n.endsWith("Binding.java"));
        List<String> failures = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppBaseTheme));
        int bound = 0;
        for (String file : names) {
            String cls = "com.obrera.digitalvrl.databinding." + file.replace(".java", "");
            try {
                Class<?> c = Class.forName(cls);
                ViewBinding binding;
                FrameLayout parent = new FrameLayout(inflater.getContext());
                try {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) m.invoke(null, inflater, parent);
                }
                assertTrue(binding.getRoot() != null);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(cls + ": " + e.getCause());
            } catch (Throwable e) {
                failures.add(cls + ": " + e);
            }
        }
        // 497 is the number of binding sources, so adding or removing one needs this count
        // changed. The message lists every failing class.
        assertEquals(String.join("\n", failures), 497, bound);
    }
}
