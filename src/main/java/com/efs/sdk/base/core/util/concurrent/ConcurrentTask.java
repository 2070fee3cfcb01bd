package com.efs.sdk.base.core.util.concurrent;

import androidx.annotation.NonNull;

import com.efs.sdk.base.core.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the task on the calling thread and passes its value to every listener; run() delegates here
 * so an executor can drive it.
 */
public class ConcurrentTask<T> implements Runnable {
  private List<TaskListener<T>> listeners = new ArrayList(5);
  private Task<T> task;
  
  public final void addListeners(@NonNull List<TaskListener<T>> list) {
    this.listeners.addAll(list);
  }
  
  public final T execute() {
    T t = null;
    try {
      for (TaskListener<T> listener : this.listeners) {
      }
      t = (T)this.task.call();
      // Every listener gets onComplete before any listener gets result.
      Iterator<TaskListener<T>> completeIterator = this.listeners.iterator();
      while (completeIterator.hasNext())
        ((TaskListener<T>)completeIterator.next()).onComplete(this.task, t); 
      Iterator<TaskListener<T>> resultIterator = this.listeners.iterator();
      while (resultIterator.hasNext())
        ((TaskListener<T>)resultIterator.next()).result((T)t); 
    } catch (Throwable throwable) {
      // Failures are logged and swallowed. If the task threw, null is returned; if a listener
      // threw, the task's value still is.
      Log.w("efs.util.concurrent", throwable);
      for (TaskListener<T> listener : this.listeners) {
      }
    } 
    return (T)t;
  }
  
  public ConcurrentTask(@NonNull Task<T> task) {
    this.task = task;
  }
  
  @Override
  public void run() {
    execute();
  }
}
