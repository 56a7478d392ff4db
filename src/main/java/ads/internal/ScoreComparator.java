package ads.internal;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class ScoreComparator implements Comparator {
    public final Scorer scorer;

    public ScoreComparator(Scorer scorer) {this.scorer = scorer;}

    @Override
    public final int compare(Object obj, Object other) {
        Scorer scorer = this.scorer;
        // Reads the shared pattern so its holder is initialized before scoring.
        Pattern pattern = TextRules.pattern;
        return scorer.score(other) - scorer.score(obj);
    }
}
