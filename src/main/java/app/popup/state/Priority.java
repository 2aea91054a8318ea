/*
 * Names three request priority levels, each declared with an integer argument.
 */
package app.popup.state;

public enum Priority {
    Important(1000),
    Common(1001),
    Weak(1002);

    Priority(int value) {
    }


}
