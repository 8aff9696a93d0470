/*
 * Keeps a local copy of the user's cards and their points, replacing the whole set each time a
 * server response arrives. Each task deletes all rows in onPreExecute on the main thread, then
 * inserts one row per card on a background thread, tagging each row with the user's id. Only the
 * update path reports back, through its callback on the main thread; the creation path gives no
 * signal when it finishes.
 */
package gr.garrorel.shellsmart.database.profile.cards;

import android.os.AsyncTask;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import gr.garrorel.shellsmart.callbacks.card.OnCardSuccessfulCallback;
import gr.garrorel.shellsmart.network.parser.profile.GetProfileDetailsParser;
import gr.garrorel.shellsmart.network.parser.profile.registration.activationCode.RegistrationActivationCodeParser;

import java.util.List;

@Table(name = "CardsTable")
public class CardsTable extends Model {

    @Column(name = "Points")
    public long points;

    @Column(name = "PointUpdated")
    public long pointUpdated;

    @Column(name = "Number")
    public String number;

    @Column(name = "profileId")
    public long profileId;

    @Column(name = "cardType")
    public long cardType;

    public CardsTable() {
    }

    /**
     * Fire-and-forget: without a callback, the caller cannot tell when the new cards are stored.
     */
    public static void sync(RegistrationActivationCodeParser profileParser) {

        OnCreationCardsTask onCreationCardsTask = new OnCreationCardsTask(profileParser);
        onCreationCardsTask.execute("");
    }

    public static void syncUpdate(GetProfileDetailsParser profileParser, OnCardSuccessfulCallback onCardSuccessfulCallback) {

        OnUpdateCardsTask onUpdateCardsTask = new OnUpdateCardsTask(profileParser, onCardSuccessfulCallback);
        onUpdateCardsTask.execute("");
    }

    /**
     * Removes every card row on the calling thread, whatever its profileId.
     */
    public static void deleteCards() {

        new Delete().from(CardsTable.class).execute();
    }

    public static List<CardsTable> getProfileCards() {

        // Returns every row with no filter on profileId.
        return new Select().from(CardsTable.class).execute();
    }


    public static class OnUpdateCardsTask extends AsyncTask<String, String, String> {

        GetProfileDetailsParser profileParser;
        OnCardSuccessfulCallback onCardSuccessfulCallback;


        public OnUpdateCardsTask(GetProfileDetailsParser profileParser, OnCardSuccessfulCallback onCardSuccessfulCallback) {
            super();
            this.profileParser = profileParser;
            this.onCardSuccessfulCallback = onCardSuccessfulCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clearing runs before doInBackground, so the old cards are gone before any new ones
            // are saved. If the response has no user, the table is left empty.
            CardsTable.deleteCards();
        }

        @Override
        protected String doInBackground(String... params) {

            if (profileParser.getResponse().getUser() != null) {
                // The card list is looked up again for every field. Each entry gets a fresh row,
                // so duplicate entries in the response become duplicate rows.
                for (int i = 0; i < profileParser.getResponse().getUser().getCards().size(); i++) {
                    CardsTable cardsTable = new CardsTable();
                    cardsTable.points = profileParser.getResponse().getUser().getCards().get(i).getPoints();
                    cardsTable.pointUpdated = profileParser.getResponse().getUser().getCards().get(i).getPointUpdated();
                    cardsTable.number = profileParser.getResponse().getUser().getCards().get(i).getNumber();
                    // The owning user's id, not a card field, links each row to the profile.
                    cardsTable.profileId = profileParser.getResponse().getUser().getId();
                    cardsTable.cardType = profileParser.getResponse().getUser().getCards().get(i).getCardType();
                    // Each save is a separate write outside any transaction, so a failure partway
                    // through keeps only the cards saved up to that point.
                    cardsTable.save();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the main thread once every card has been saved.
            onCardSuccessfulCallback.onSuccessSaveCardDatabase();
        }
    }


    public static class OnCreationCardsTask extends AsyncTask<String, String, String> {

        RegistrationActivationCodeParser profileParser;

        public OnCreationCardsTask(RegistrationActivationCodeParser profileParser) {
            super();
            this.profileParser = profileParser;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Same clearing step as the update task: the old set is removed before the new one is
            // written.
            CardsTable.deleteCards();
        }

        @Override
        protected String doInBackground(String... params) {

            if (profileParser.getResponse().getUser() != null) {
                for (int i = 0; i < profileParser.getResponse().getUser().getCards().size(); i++) {
                    CardsTable cardsTable = new CardsTable();
                    cardsTable.points = profileParser.getResponse().getUser().getCards().get(i).getPoints();
                    cardsTable.pointUpdated = profileParser.getResponse().getUser().getCards().get(i).getPointUpdated();
                    cardsTable.number = profileParser.getResponse().getUser().getCards().get(i).getNumber();
                    cardsTable.profileId = profileParser.getResponse().getUser().getId();
                    cardsTable.cardType = profileParser.getResponse().getUser().getCards().get(i).getCardType();
                    cardsTable.save();
                }
            }

            return null;
        }

    }
}
