/*
 * A raw HashSet type with nothing added.
 */
package com.ixvovo.ui.tree;

import java.util.HashSet;

class SelectionState extends HashSet {
}
