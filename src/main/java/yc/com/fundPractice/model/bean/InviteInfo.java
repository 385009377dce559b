package yc.com.fundPractice.model.bean;

/** A reply type of ApiService; the app reads none of its fields yet. */
public class InviteInfo {
}
