package yc.com.fundPractice.model.bean;

/** The catalog that topic/index answers with. */
public class SubjectDetailIndexInfo {
    public int id;
    /**
     * Field names match the reply's JSON keys, as in "catalogname".
     */
    public String catalogname;
}
