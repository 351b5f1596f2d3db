/*
 * Checks under Robolectric that RoboGuice's annotation databases report this app's injection
 * points. One test builds the base application injector and reads Guice's finder. The other builds
 * finders from lists of database names to check merging and fragment-manager binding. The maps are
 * keyed by annotation name, then by class name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.AnnotationDatabaseFinder;
import com.google.inject.Guice;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;
import roboguice.fragment.FragmentUtil;

@RunWith(RobolectricTestRunner.class)
public class AnnotationDatabaseImplTest {

    private static final String QUIZ = "com.dratefen.biology.activity.Quiz";

    @After
    public void resetRoboGuice() {
        RoboGuice.Util.reset();
    }

    @Test
    public void injectorLoadsTheAppsInjectionPoints() {
        // Called for its effect; the finder read next should reflect it.
        RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication());
        AnnotationDatabaseFinder finder = Guice.getAnnotationDatabaseFinder();

        // For example, the InjectView entry for QUIZ must hold exactly the five view fields, no
        // more and no fewer.
        Map<String, Map<String, Set<String>>> fields = finder.getMapAnnotationToMapClassContainingInjectionToInjectedFieldSet();
        assertEquals(set("mProgressTextView", "mSoundWarning", "footerAddView", "mScoreTextView", "mFragmentContainer"),
                fields.get("roboguice.inject.InjectView").get(QUIZ));
        assertEquals(set("mCategoryId", "mMode"), fields.get("roboguice.inject.InjectExtra").get(QUIZ));
        assertEquals(set("mContext"), fields.get("com.google.inject.Inject").get("com.dratefen.biology.App"));

        Map<String, Set<String>> constructors = finder.getMapAnnotationToMapClassContainingInjectionToInjectedConstructorSet()
                .get("com.google.inject.Inject");
        // Constructors appear as "<init>:" followed by parameter types, so a constructor taking
        // one Context is written as shown.
        assertEquals(set("<init>:android.content.Context"), constructors.get("com.dratefen.biology.Config"));
        assertEquals(set("<init>:android.content.Context"), constructors.get("com.dratefen.biology.model.DataSource"));

        // Uses containsAll rather than equality, since the finder may also list classes outside
        // this app.
        assertTrue(finder.getClassesContainingInjectionPointsSet().containsAll(set(QUIZ,
                "com.dratefen.biology.activity.Categories", "com.dratefen.biology.fragment.QuestionFragment",
                "com.dratefen.biology.App", "com.dratefen.biology.Config", "com.dratefen.biology.model.DataSource")));
    }

    @Test
    public void keepsEntriesOfDatabasesLoadedBeforeAndBindsOnlyPresentFragmentManagers() {
        // Both databases feed one finder, so the merged field map must hold an entry from each, as
        // checked below.
        AnnotationDatabaseFinder finder = new AnnotationDatabaseFinder(new String[] {"roboguice", ""});

        Map<String, Set<String>> injectFields = finder.getMapAnnotationToMapClassContainingInjectionToInjectedFieldSet()
                .get("com.google.inject.Inject");
        assertTrue(injectFields.containsKey("roboguice.util.Ln"));
        assertTrue(injectFields.containsKey("com.dratefen.biology.App"));

        // RoboGuice's own database names the native manager too, so this one is read alone.
        Set<String> bindable = new AnnotationDatabaseFinder(new String[] {""}).getBindableClassesSet();
        // Compared against the detection flags so the test holds whether or not each manager class
        // is available.
        assertEquals(FragmentUtil.hasNative, bindable.contains("android.app.FragmentManager"));
        assertEquals(FragmentUtil.hasSupport, bindable.contains("android.support.v4.app.FragmentManager"));
    }

    /**
     * A HashSet makes the comparisons ignore order and collapse repeats.
     */
    private static Set<String> set(String... values) {
        return new HashSet<String>(Arrays.asList(values));
    }
}
