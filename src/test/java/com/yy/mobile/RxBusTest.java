/*
 * Checks that RxBus.post delivers only to subscribers registered for the posted object's class,
 * and that a disposed subscription stops receiving.
 */
package com.yy.mobile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class RxBusTest {

    @Test
    public void postReachesEverySubscriberOfItsClassAndNoOther() {
        List<Object> strings = new ArrayList<>();
        List<Object> alsoStrings = new ArrayList<>();
        List<Object> integers = new ArrayList<>();
        Disposable a = RxBus.getDefault().register(String.class).subscribe(strings::add);
        Disposable b = RxBus.getDefault().register(String.class).subscribe(alsoStrings::add);
        Disposable c = RxBus.getDefault().register(Integer.class).subscribe(integers::add);

        // Hello reaches both String subscribers, while 7 reaches only the Integer one.
        RxBus.getDefault().post("hello");
        RxBus.getDefault().post(7);
        a.dispose();
        // After a is disposed, again reaches only b.
        RxBus.getDefault().post("again");

        assertEquals("[hello]", strings.toString());
        assertEquals("[hello, again]", alsoStrings.toString());
        assertEquals("[7]", integers.toString());
        // Disposing the rest keeps them from collecting posts made by other tests on the shared
        // default bus.
        b.dispose();
        c.dispose();
    }
}
