/*
 * Fills the collections passed in by the AnnotationDatabase base class with fixed records of where
 * injection happens, with every class, field and type named by a string. Each fill method adds to
 * the collection it is given and does not return a new one. Field and constructor data is nested
 * as annotation name, then class name, then a set of member names. The class list and the
 * bindable-type list are flat sets of names. Nothing in this class makes the fill methods depend
 * on one another or on call order.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

public class AnnotationDatabaseImpl extends AnnotationDatabase {

	@Override
    public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToFieldSet) {


        /* Class-Members to be injected with annotation "InjectView". */
        String annotationClassName = "roboguice.inject.InjectView";
        // The annotation's inner map is reused if the caller already holds one, so entries from
        // elsewhere are kept. Otherwise a new map is registered before it is filled, and the puts
        // below then reach the caller through that shared reference.
        Map<String, Set<String>> injectViewFields = mapAnnotationToMapClassWithInjectionNameToFieldSet.get(annotationClassName);
        if (injectViewFields == null) {
            injectViewFields = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put(annotationClassName, injectViewFields);
        }
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> quizInjectViewFields = new HashSet<String>();
        // Fields are recorded by their simple name only. Adding a name twice leaves one entry,
        // because the container is a HashSet.
        quizInjectViewFields.add("mProgressTextView");
        quizInjectViewFields.add("mSoundWarning");
        quizInjectViewFields.add("footerAddView");
        quizInjectViewFields.add("mScoreTextView");
        quizInjectViewFields.add("mFragmentContainer");
        // put replaces any set already stored for this class under this annotation, so field names
        // registered earlier for Quiz are discarded rather than merged.
        injectViewFields.put("com.dratefen.biology.activity.Quiz", quizInjectViewFields);
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> questionFragmentInjectViewFields = new HashSet<String>();
        questionFragmentInjectViewFields.add("mNextButton");
        questionFragmentInjectViewFields.add("mQuestionImage");
        questionFragmentInjectViewFields.add("mQuestionText");
        injectViewFields.put("com.dratefen.biology.fragment.QuestionFragment", questionFragmentInjectViewFields);
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> categoriesInjectViewFields = new HashSet<String>();
        // footerAddView is also listed for Quiz, but each class has its own set, so the two
        // entries stay separate.
        categoriesInjectViewFields.add("footerAddView");
        injectViewFields.put("com.dratefen.biology.activity.Categories", categoriesInjectViewFields);

        /* Class-Members to be injected with annotation "Inject". */
        annotationClassName = "com.google.inject.Inject";
        // annotationClassName is reassigned and the same get-or-create step is repeated, so an
        // existing Inject map in the caller's collection is extended, not replaced.
        Map<String, Set<String>> injectFields = mapAnnotationToMapClassWithInjectionNameToFieldSet.get(annotationClassName);
        if (injectFields == null) {
            injectFields = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put(annotationClassName, injectFields);
        }
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> quizInjectFields = new HashSet<String>();
        // mApp is also registered for QuestionFragment and Categories, and each of those classes
        // gets its own set.
        quizInjectFields.add("mApp");
        quizInjectFields.add("mDataSource");
        quizInjectFields.add("mConfig");
        // As above, this put overwrites any Inject field set that the caller already held for
        // Quiz.
        injectFields.put("com.dratefen.biology.activity.Quiz", quizInjectFields);
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> questionFragmentInjectFields = new HashSet<String>();
        questionFragmentInjectFields.add("mApp");
        injectFields.put("com.dratefen.biology.fragment.QuestionFragment", questionFragmentInjectFields);
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> categoriesInjectFields = new HashSet<String>();
        categoriesInjectFields.add("mApp");
        categoriesInjectFields.add("mConfig");
        injectFields.put("com.dratefen.biology.activity.Categories", categoriesInjectFields);
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> appInjectFields = new HashSet<String>();
        appInjectFields.add("mContext");
        // App is the one class in this method whose Inject set holds mContext.
        injectFields.put("com.dratefen.biology.App", appInjectFields);

        /* Class-Members to be injected with annotation "InjectExtra". */
        annotationClassName = "roboguice.inject.InjectExtra";
        // The InjectExtra annotation has a single class entry, Quiz, holding two field names.
        Map<String, Set<String>> injectExtraFields = mapAnnotationToMapClassWithInjectionNameToFieldSet.get(annotationClassName);
        if (injectExtraFields == null) {
            injectExtraFields = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put(annotationClassName, injectExtraFields);
        }
        /* Holds associations between annotated class-members (fields) and their containing class. */
        Set<String> quizInjectExtraFields = new HashSet<String>();
        quizInjectExtraFields.add("mCategoryId");
        quizInjectExtraFields.add("mMode");
        injectExtraFields.put("com.dratefen.biology.activity.Quiz", quizInjectExtraFields);
	}

	/**
	 * No method injection points are recorded, so the caller's map comes back unchanged.
	 */
	@Override
	public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToMethodsSet) {
	}

	/**
	 * Constructors are stored in the same nested layout as fields, but each entry is a signature
	 * string rather than a field name.
	 */
	@Override
	public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToConstructorsSet) {

        /* Class-Constructor to be injected with annotation "Inject". */
        String annotationClassName = "com.google.inject.Inject";
        // Same get-or-create step as in the field method, so constructors registered elsewhere for
        // Inject are kept.
        Map<String, Set<String>> injectAnnotatedConstructors = mapAnnotationToMapClassWithInjectionNameToConstructorsSet.get(annotationClassName);
        if (injectAnnotatedConstructors == null) {
            injectAnnotatedConstructors = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToConstructorsSet.put(annotationClassName, injectAnnotatedConstructors);
        }
        /* Holds associations between annotated constructor and their containing class. */
        Set<String> configConstructorSet = new HashSet<String>();
        /* Simply "<init>" as identifier of the constructor, followed by its parameter types. */
        configConstructorSet.add("<init>:android.content.Context");
        // Config and DataSource each get exactly one constructor entry that takes a single
        // Context. A put for the same class name would replace that set.
        injectAnnotatedConstructors.put("com.dratefen.biology.Config", configConstructorSet);
        Set<String> dataSourceConstructorSet = new HashSet<String>();
        // This string is identical to Config's; the class-name key is what tells the two apart.
        dataSourceConstructorSet.add("<init>:android.content.Context");
        injectAnnotatedConstructors.put("com.dratefen.biology.model.DataSource", dataSourceConstructorSet);

	}

	/**
	 * These six names are exactly the class keys used in the field and constructor methods above.
	 * A class added to either of those maps would also need adding here to keep the two in step.
	 */
	@Override
	public void fillClassesContainingInjectionPointSet(HashSet<String> classesContainingInjectionPoints) {

        classesContainingInjectionPoints.add("com.dratefen.biology.activity.Quiz");
        classesContainingInjectionPoints.add("com.dratefen.biology.activity.Categories");
        classesContainingInjectionPoints.add("com.dratefen.biology.fragment.QuestionFragment");
        classesContainingInjectionPoints.add("com.dratefen.biology.App");
        classesContainingInjectionPoints.add("com.dratefen.biology.Config");
        classesContainingInjectionPoints.add("com.dratefen.biology.model.DataSource");
	}

	/**
	 * Besides the Android view, context and application types and three project classes, the plain
	 * strings INT and LONG are added as they stand.
	 */
	@Override
	public void fillBindableClasses(HashSet<String> injectedClasses) {

       injectedClasses.add("android.widget.Button");
        injectedClasses.add("INT");
        injectedClasses.add("android.content.Context");
    injectedClasses.add("android.view.ViewGroup");
        injectedClasses.add("LONG");
        injectedClasses.add("android.view.View");
        injectedClasses.add("com.dratefen.biology.App");
        injectedClasses.add("android.widget.ImageView");
        injectedClasses.add("android.widget.TextView");
        injectedClasses.add("android.app.Application");
        injectedClasses.add("com.dratefen.biology.Config");
        injectedClasses.add("android.webkit.WebView");
        injectedClasses.add("com.dratefen.biology.model.DataSource");
        // The fragment-manager entries depend on FragmentUtil flags read when this method runs, so
        // the set can be different on different devices.
        if (FragmentUtil.hasNative)
            injectedClasses.add("android.app.FragmentManager");
        if (FragmentUtil.hasSupport)
            injectedClasses.add("android.support.v4.app.FragmentManager");
		
	}

}
