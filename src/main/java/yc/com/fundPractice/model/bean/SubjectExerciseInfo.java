package yc.com.fundPractice.model.bean;

/** A tag of a catalog, as topic/tagsIndex lists them. */
public class SubjectExerciseInfo {
    /**
     * MoreSubjectFragment shows this as the text of each list row.
     */
    public String name;
}
