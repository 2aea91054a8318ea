/*
 * Holds two per-thread stacks, each created empty by initialValue on a thread's first get.
 * ClassStack keeps Scope2 arrays pushed during createContainerWith, and peekClasses returns the
 * newest one, or null when the stack is empty. ScopeStack only ever pushes null, so only its depth
 * carries information. Popping an empty Stack throws EmptyStackException, so every pop must follow
 * a matching push.
 */
package webx.context.holder;

import androidx.annotation.Nullable;

import app.plugin.Scope2;

import java.util.Stack;

/**
 * 创建过程中维护的数据栈
 */
public class ContainerStacks {
    public static final ThreadLocal<ClassStack> containerStacks = new ThreadLocal<ClassStack>() {
        @Nullable
        @Override
        public ClassStack initialValue() {
            return new ClassStack();
        }
    };

    public static final ThreadLocal<ScopeStack> scopeStacks = new ThreadLocal<ScopeStack>() {
        @Nullable
        @Override
        public ScopeStack initialValue() {
            return new ScopeStack();
        }
    };

    public static class ClassStack {
        public Stack<Scope2[]> stack = new Stack<>();

        public void pushClasses(Scope2[] scopes) {
            stack.push(scopes);
        }

        public void popClasses() {
            stack.pop();
        }

        public Scope2[] peekClasses() {
            return stack.empty()? null : stack.peek();
        }
    }

    public static class ScopeStack {

        public Stack stack = new Stack<>();

        public void popScope() {
            stack.pop();
        }

        public void pushScope() {
            stack.push(null);
        }
    }
}
