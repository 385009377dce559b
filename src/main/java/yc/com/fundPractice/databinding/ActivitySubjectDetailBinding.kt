package yc.com.fundPractice.databinding

/**
 * The binding type of activity_subject_detail; SubjectDetailActivity finds its views by id.
 */
class ActivitySubjectDetailBinding
