// Stand-in for the HintCase assets library's HintContentHolder (repackaged as
// com.alvolio.hintcaseassets, which the tree holds only in part; no artifact has it): the base the
// app's tooltip content extends.
package com.alvolio.hintcaseassets.hintcontentholders;

import com.alvolio.hintcase.ContentHolder;

public abstract class HintContentHolder extends ContentHolder {
}
