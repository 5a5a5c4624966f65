package com.pelbetra.base.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.RolloutState;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every view binding class that is built inflates its layout, with each bound view of the type it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @After
    public void resetRollout() throws Exception {
        RolloutState.reset();
    }

    @Test
    public void everyBuiltBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<Class<?>> bindings = bindingClasses();
        for (Class<?> binding : bindings) {
            try {
                ViewBinding inflated = inflate(binding, inflater, new FrameLayout(context));
                assertNotNull(inflated.getRoot());
                for (Field field : binding.getFields()) {
                    if (View.class.isAssignableFrom(field.getType()) || ViewBinding.class.isAssignableFrom(field.getType())) {
                        assertNotNull(field.getName(), field.get(inflated));
                    }
                }
            } catch (Throwable t) {
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no binding class is built", bindings.size() > 0);
        assertTrue(failures.size() + " of " + bindings.size() + " failed: " + failures, failures.isEmpty());
    }

    private static ViewBinding inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            Method method = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) method.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException mergeRoot) {
            Method method = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) method.invoke(null, inflater, parent);
        }
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = LayoutInflationTest.class.getPackage().getName();
        List<Class<?>> classes = new ArrayList<>();
        File[] files = new File("target/classes", pkg.replace('.', '/')).listFiles();
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith("Binding.class")) {
                classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length())));
            }
        }
        return classes;
    }
}
