// Stand-in for Firebase's AnalyticsConnector (the code uses its internals or obfuscated names, which no served package offers).
package experiment;

public interface ExperimentInfo {
}
