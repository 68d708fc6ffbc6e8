/*
 * Entity with no state beyond the id inherited from AbstractEntity.
 */
package eu.selrafen.budget.data;

public class Scenario extends AbstractEntity {
}
