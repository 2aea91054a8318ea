/*
 * Marker interface with no methods, implemented by BaseQuizApi.
 */
package quiz.provider;

public interface QuizApiSource {

}
