package classroom.ui.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Lazy;

/**
 * The tuition room keeps its component in the application's ViewModelStore and clears that store
 * when it leaves a room (TuitionRoomManager.clearRoom): the next room must get a new component.
 */
@RunWith(RobolectricTestRunner.class)
public class ScopedComponentTest {

    private final ViewModelStore store = new ViewModelStore();

    private final ViewModelStoreOwner owner = new ViewModelStoreOwner() {
        @NotNull
        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }
    };

    private int built;

    @Test
    public void oneComponentPerStoreAndANewOneAfterTheStoreIsCleared() {
        Lazy<Object> component = ScopedComponentKt.scopedComponent(owner, () -> {
            built++;
            return new Object();
        });

        Object first = component.getValue();
        assertSame(first, component.getValue());
        assertEquals(1, built);

        store.clear();

        Object next = component.getValue();
        assertNotSame(first, next);
        assertEquals(2, built);
    }
}
