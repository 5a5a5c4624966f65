/*
 * Checks layouts in two ways. It inflates every generated view binding class found in the compiled
 * output and requires each public View or nested binding field to be non-null. It also parses
 * every XML layout in the source tree for literal texts or hints that only spell the end of an
 * enclosing view's id. Each test gathers all of its failures into one list and asserts on that
 * list at the end, so a single run names every broken binding or layout. Both scans use paths
 * relative to the working directory, so they depend on running from the module's folder.
 */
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
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Every view binding class that is built inflates its layout, with each bound view of the type it binds; no layout
 * shows a text that only repeats its view's id.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @After
    public void resetRollout() throws Exception {
        // Clears the flag SDK's process-wide singletons, so the next test in this JVM starts
        // without them.
        RolloutState.reset();
    }

    @Test
    public void everyBuiltBindingInflatesItsLayout() throws Exception {
        // Inflating through a wrapper with R.style.AppTheme gives each layout the app theme's
        // attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<Class<?>> bindings = bindingClasses();
        for (Class<?> binding : bindings) {
            try {
                // Each binding gets a fresh FrameLayout as its parent, so nothing one inflation
                // adds is seen by the next.
                ViewBinding inflated = inflate(binding, inflater, new FrameLayout(context));
                assertNotNull(inflated.getRoot());
                for (Field field : binding.getFields()) {
                    // Only public fields typed as a View or a nested binding are checked. A null
                    // there means the bound view is missing from the inflated layout.
                    if (View.class.isAssignableFrom(field.getType()) || ViewBinding.class.isAssignableFrom(field.getType())) {
                        assertNotNull(field.getName(), field.get(inflated));
                    }
                }
            } catch (Throwable t) {
                // Reflection wraps an exception thrown inside inflate in an
                // InvocationTargetException, so its cause is reported. A failed assertNotNull has
                // no cause and is reported as itself.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Guards against an empty scan, which would otherwise let the loop pass with nothing
        // checked.
        assertTrue("no binding class is built", bindings.size() > 0);
        assertTrue(failures.size() + " of " + bindings.size() + " failed: " + failures, failures.isEmpty());
    }

    @Test
    public void noLayoutTextOnlyRepeatsItsViewId() throws Exception {
        List<String> placeholders = new ArrayList<>();
        for (File layout : new File("src/main/res/layout").listFiles()) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout).getDocumentElement();
            collectPlaceholders(root, new ArrayList<>(), layout.getName(), placeholders);
        }
        assertTrue(placeholders.size() + " texts repeat an id: " + placeholders, placeholders.isEmpty());
    }

    /** A literal text or hint whose words end the id of its view or of a view around it, as "Sub action" on *_sub_action. */
    private static void collectPlaceholders(Element view, List<String> ids, String layout, List<String> placeholders) {
        // Copied for each view, so a view's id reaches only its descendants and never its
        // siblings.
        List<String> around = new ArrayList<>(ids);
        // Ids and texts both get a leading underscore, so only whole trailing words match. "Sub
        // action" becomes "_sub_action" and matches "_x_sub_action", while "Action" gives
        // "_action", which "_transaction" does not end with.
        around.add("_" + view.getAttribute("android:id").replaceFirst("^@\\+?id/", "").toLowerCase(Locale.ROOT));
        for (String attribute : new String[] {"android:text", "android:hint"}) {
            String value = view.getAttribute(attribute);
            String words = "_" + value.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
            // An absent attribute reads as "", so it is skipped, as are resource references
            // starting with @. Only literal strings count.
            if (!value.isEmpty() && !value.startsWith("@") && around.stream().anyMatch(id -> id.endsWith(words))) {
                placeholders.add(layout + " " + attribute + "=\"" + value + "\"");
            }
        }
        for (Node child = view.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Text and comment nodes are skipped, and only element children are walked.
            if (child instanceof Element) {
                collectPlaceholders((Element) child, around, layout, placeholders);
            }
        }
    }

    private static ViewBinding inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            // Bindings for ordinary layouts have the three-argument inflate and are inflated with
            // attachToParent false.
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
        // Generated bindings are looked up among the compiled classes of this test's own package.
        File[] files = new File("target/classes", pkg.replace('.', '/')).listFiles();
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith("Binding.class")) {
                // For example, "ActivityMainBinding.class" loses its six-character ".class" suffix
                // and is loaded as ActivityMainBinding.
                classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length())));
            }
        }
        return classes;
    }
}
