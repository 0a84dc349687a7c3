/*
 * Three integer risk levels, 1 to 3, as implicit interface constants.
 */
package tracker;

public interface RiskLevels {
    int levelOne = 1;
    int levelTwo = 2;
    int levelThree = 3;
}
