/*
 * Empty marker interface that ClassroomComponent extends; it declares no members.
 */
package app.bootstrap;

public interface ComponentBase {

}
