/*
 * Marks a Runnable as a task, adding no members of its own.
 */
package com.jalretor.domain.callback;

public interface Task extends Runnable {
}
