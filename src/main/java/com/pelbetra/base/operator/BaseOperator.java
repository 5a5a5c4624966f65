/*
 * Collects database operations for one model type and runs them together in a single transaction.
 * Subclasses turn insert, update, delete and deleteAll into queued DbOp entries and return this,
 * so the calls can be chained. perform() then executes the queue in the order the operations were
 * added and marks the operator as executed.
 */
package com.pelbetra.base.operator;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.utils.db.BatchOp;
import com.pelbetra.base.utils.db.DbOp;
import com.pelbetra.base.utils.db.SingleOp;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
public abstract class BaseOperator<T extends Model> {

  /**
   * Pending operations. perform() does not clear this list, so anything added afterwards is
   * appended to the same list.
   */
  private List<DbOp> operations;
  private LanteniaDatabase database;
  private boolean hasExecuted;

  public BaseOperator(LanteniaDatabase database) {
    this.operations = new ArrayList<>();
    this.database = database;
  }

  /**
   * This constructor leaves the database unset, and perform() needs it to open the transaction.
   */
  public BaseOperator(List<DbOp> operations) {
    this.operations = operations;
  }

  protected void addOperation(Function<T,Number> method, T model) {
    addOperation(new SingleOp<>(method, model));
  }

  protected void addOperation(Function<Collection<T>, Number> method, Collection<T> models) {
    addOperation(new BatchOp<T>(method, models));
  }

  protected void addOperation(DbOp operation) {
    operations.add(operation);
  }

  public List<DbOp> getOperations() {
    return operations;
  }

  /**
   * If any operation throws, setTransactionSuccessful is skipped and endTransaction still runs in
   * finally. The exception then propagates, so markExecuted is never reached.
   */
  public BaseOperator<T> perform() throws Exception {
    try {
      database.beginTransaction();

      for (DbOp dbOp : operations) {
        dbOp.perform();
      }

      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }

    markExecuted();

    return this;
  }

  public void markExecuted() { hasExecuted = true; }

  public boolean hasExecuted() {
    return hasExecuted;
  }

  /**
   * Stores the given list itself, not a copy, so later addOperation calls also change the caller's
   * list.
   */
  public BaseOperator<T> withOperations(List<DbOp> operations) {
    this.operations = operations;
    return this;
  }

  public abstract BaseOperator<T> delete(T model);

  public abstract BaseOperator<T> deleteAll(Collection<T> models);

  public abstract BaseOperator<T> insert(T model);

  public abstract BaseOperator<T> update(T model);

}
