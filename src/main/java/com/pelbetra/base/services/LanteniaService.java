/*
 * Base for services that keep a local store in step with remote data. Subclasses supply a
 * BaseOperator through createModelOperator. The protected helpers zip a stored-models stream with
 * a remote stream and use ServiceUtils to write results to the store. They also insert newly
 * created objects and delete stored models once a remote delete completes. The join helpers attach
 * related models to loaded ones.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.Model;
import com.pelbetra.base.operator.BaseOperator;
import com.pelbetra.base.rx.Operators;
import com.pelbetra.base.rx.Transformers;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

/**
 * Base service that combines stored models with remote sources and keeps the store in sync
 */
public abstract class LanteniaService<T extends Model> {

  /**
   * Each helper below calls this again, so a new operator may be built on every call.
   */
  public abstract BaseOperator<T> createModelOperator();

  /**
   * Every emitted model is inserted. singleOrError then fails if the source emits no item or more
   * than one.
   */
  protected Single<T> createObject(Flowable<T> modelSource) {
    return modelSource
        .doOnNext(ServiceUtils.performInsert(createModelOperator()))
        .singleOrError();
  }

  /**
   * The single remote model is wrapped in a one-element list so the list path below can be reused.
   */
  protected Flowable<T> getObject(Flowable<List<T>> storedModels, Flowable<T> remoteModel) {
    return listObjects(storedModels, remoteModel.map(Collections::singletonList))
        .compose(Transformers.nonEmptyFirst());
  }

  protected Flowable<List<T>> listObjects(Flowable<List<T>> storedModels, Flowable<List<T>> remoteModels) {
    return storedModels.lift(Operators.passErrorsDown(reloadObjectsInternal(storedModels, remoteModels)));
  }

  protected Flowable<T> updateObject(Flowable<List<T>> storedModel, Flowable<T> modelSource) {
      return reloadObjectInternal(storedModel, modelSource);
  }

  /**
   * The store delete runs only after the remote delete completes; if the task errors, the stored
   * model is kept.
   */
  protected Completable deleteObject(Completable deleteTask, T model) {
    return deleteTask.doOnComplete(ServiceUtils.performDelete(model, createModelOperator()));
  }

  /**
   * fromPublisher discards the emitted models and reports only completion or error.
   */
  protected Completable reloadObject(Flowable<List<T>> storedModel, Flowable<T> modelSource) {
    return Completable.fromPublisher(reloadObjectInternal(storedModel, modelSource));
  }

  protected Completable reloadObjects(Flowable<List<T>> storedModel, Flowable<List<T>> modelSource) {
    return Completable.fromPublisher(reloadObjectsInternal(storedModel, modelSource));
  }

  private Flowable<T> reloadObjectInternal(Flowable<List<T>> storedModel, Flowable<T> modelSource) {
    // zip pairs the nth stored emission with the nth remote emission. If either stream never
    // emits, nothing is stored.
    return Flowable.zip(storedModel, modelSource, ServiceUtils.zipAndStoreSingle(createModelOperator()));
  }

  private Flowable<List<T>> reloadObjectsInternal(Flowable<List<T>> storedModels, Flowable<List<T>> modelSource) {
    return Flowable.zip(storedModels, modelSource, ServiceUtils.zipAndStore(createModelOperator()));
  }

  static abstract class JoinHelper<T extends Model, J extends Model>  {
    abstract void setRelationship(T model, J relationship);
  }

  static abstract class ListJoinHelper<T extends Model, J extends Model> extends JoinHelper<T,J> {
    private final Flowable<List<J>> joinSource;

    ListJoinHelper(Flowable<List<J>> joinSource) {
      this.joinSource = joinSource;
    }

    /**
     * For each joinSource emission, this builds an id-to-model map, with the last duplicate id
     * winning. It sets each model's relationship from that map and re-emits the same list
     * instance. For example, with joined [A id "1", B id "2"], a model whose join id is "2" gets
     * B, while join id "3" gets null.
     */
    Publisher<List<T>> joinOnList(List<T> models) {
      return joinSource.map((joinedModels) -> {
        Map<String,J> statusMap = new HashMap<>(joinedModels.size());
        for (J jModel : joinedModels) { statusMap.put(jModel.id, jModel); }

        for (T model : models) {
          setRelationship(model, statusMap.get(getJoinId(model)));
        }

        return models;
      });

    }

    abstract String getJoinId(T model);
  }

  static abstract class ObjectJoinHelper<T extends Model, J extends Model> extends JoinHelper<T,J> {

    private final Flowable<List<J>> joinSource;

    public ObjectJoinHelper(Flowable<List<J>> joinSource) {
      this.joinSource = joinSource;
    }

    Publisher<T> joinOnObject(T model) {
      return joinSource.map((joinedModels) -> {
        // Only the first joined model is used; an empty list leaves the model unchanged.
        if (!joinedModels.isEmpty()) setRelationship(model, joinedModels.get(0));
        return model;
      });
    }
  }
}
