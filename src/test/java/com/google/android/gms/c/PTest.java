/*
 * Tests that complete a p with a result or an exception, or read it early or twice. Each records
 * in seen, in order, what the completion (a), failure (b) and success (c) listeners receive.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class PTest {
    /**
     * Runs each listener at once on the calling thread, so seen can be checked right after the
     * task completes.
     */
    private final Executor direct = Runnable::run;
    private final List<Object> seen = new ArrayList<>();

    /**
     * The casts pick the overload of task.a, since seen::add alone would fit both the failure and
     * the success listener types.
     */
    private p<String> listened() {
        p<String> task = new p<>();
        task.a(direct, (a<String>) done -> seen.add("complete"));
        task.a(direct, (b) seen::add);
        task.a(direct, (c<String>) seen::add);
        return task;
    }

    @Test
    public void aResultReachesTheCompletionAndSuccessListeners() {
        p<String> task = listened();
        assertTrue(seen.isEmpty());
        task.a("done");
        // The failure listener adds nothing when the task succeeds, so only the completion and
        // success entries appear, in the order they were added.
        assertEquals(Arrays.asList("complete", "done"), seen);
        assertTrue(task.a());
    }

    @Test
    public void anExceptionReachesTheFailureListenerAndIsThrownOnRead() {
        p<String> task = listened();
        Exception cause = new Exception("lost");
        task.a(cause);
        assertEquals(Arrays.asList("complete", cause), seen);
        assertFalse(task.a());
        // assertThrows returns the thrown d, and the test expects its cause to be the exception
        // the task failed with.
        assertSame(cause, assertThrows(d.class, task::b).getCause());
    }

    @Test
    public void aListenerAddedAfterCompletionRunsOnceOnItsExecutor() {
        p<String> task = new p<>();
        task.a("done");
        List<Runnable> queued = new ArrayList<>();
        // queued::add as the executor only collects runnables, so nothing reaches seen until the
        // test runs the queue itself.
        task.a(queued::add, (c<String>) seen::add);
        assertTrue(seen.isEmpty());
        task.a(queued::add, (a<String>) done -> seen.add("complete"));
        assertEquals(2, queued.size());
        queued.forEach(Runnable::run);
        assertEquals(Arrays.asList("done", "complete"), seen);
    }

    @Test
    public void readingEarlyOrCompletingTwiceThrows() {
        p<String> task = new p<>();
        assertThrows(IllegalStateException.class, task::b);
        task.a("done");
        assertThrows(IllegalStateException.class, () -> task.a("again"));
        // The test expects b with an exception on a finished task to return false rather than
        // throw, and to leave the result, and the null from c(), unchanged.
        assertFalse(task.b(new Exception()));
        assertEquals("done", task.b());
        assertNull(task.c());
        assertEquals(Collections.emptyList(), seen);
    }
}
