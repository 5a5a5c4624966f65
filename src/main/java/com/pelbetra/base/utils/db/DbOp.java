package com.pelbetra.base.utils.db;

/**
 * One database write queued by an operator and run inside the operator's transaction.
 */
public interface DbOp {

    /**
     * Runs the write.
     *
     * @return what the DAO method returned (a row id or the number of rows touched)
     * @throws Exception if the write fails; the operator's transaction is then rolled back
     */
    Number perform() throws Exception;
}
