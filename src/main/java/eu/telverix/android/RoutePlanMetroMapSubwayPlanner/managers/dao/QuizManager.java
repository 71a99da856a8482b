/*
 * Serves quiz questions from the database, using a status flag where 0 marks a question as
 * unanswered and setAnswered stores 1. Both fetchers build their greenDAO query once, keep it in a
 * field, and use a per-thread copy on each call. When too few unanswered questions remain, they
 * reset every question to 0 and draw again, so the pool of questions cycles.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;

import de.greenrobot.dao.query.Query;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.Question;
import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.QuestionDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class QuizManager extends EntityManager<QuizManager, QuestionDao, Question> {

	private static QuizManager instance = null;

	private Query<Question> randomQuestionQuery = null;
	private Query<Question> unansweredQuestionsQuery = null;

	private QuizManager(DatabaseManager databaseManager) {
		super(QuizManager.class, Question.class, new DaoMaster(
				databaseManager.getReadableDatabase()));
	}

	/**
	 * Creates the single instance on the first call; later calls return that instance and ignore
	 * the context passed in.
	 */
	public static QuizManager getInstance(Context applicationContext) {
		if (instance == null) {
			instance = new QuizManager(new DatabaseManager(applicationContext));
		}

		return instance;
	}

	public void setAnswered(Question question) {
		question.setStatus(1);
		question.update();
	}

	@Override
	public Question findById(long id) {
		return findByCondition(id, QuestionDao.Properties.Id.eq(id));
	}

	public Question getRandomQuestion() {
		if (randomQuestionQuery == null) {
			randomQuestionQuery = getDao().queryBuilder()
					.where(QuestionDao.Properties.Status.eq(0))
					.orderRaw("RANDOM()").build();
		}

		List<Question> results = randomQuestionQuery.forCurrentThread().list();
		if (results.size() > 0) {
			return results.get(new Random(System.currentTimeMillis())
					.nextInt(results.size()));
		} else {
			// all questions answered, reset
			if (resetAllStatuses() > 0) {
				return getRandomQuestion();
			} else {
				return null;
			}
		}
	}
	
	public List<Question> getUnansweredQuestions(int limit) {
		if (unansweredQuestionsQuery == null) {
			unansweredQuestionsQuery = getDao().queryBuilder()
					.where(QuestionDao.Properties.Status.eq(0))
					.orderRaw("RANDOM()").limit(limit).build();
		}

		Query<Question> query = unansweredQuestionsQuery.forCurrentThread();
		// The limit given to the builder is fixed by the first call, so each call sets its own
		// limit on the copy.
		query.setLimit(limit);

		List<Question> results = query.list();
		// Example with limit 5 and 3 unanswered questions: all questions are reset, then a fresh
		// random draw of up to 5 is merged into the set until it holds 5. A table with fewer than
		// 5 questions yields fewer.
		if (results.size() < limit) {
			resetAllStatuses();
			List<Question> secondFetch = query.list();
			Set<Question> result = new HashSet<Question>();
			result.addAll(results);
			for (int i = 0; result.size() < limit
					&& i < secondFetch.size(); i++) {
				result.add(secondFetch.get(i));
			}

			results = new ArrayList<Question>();
			results.addAll(result);
		}
		
		Collections.shuffle(results);
		return results;
	}

	private int resetAllStatuses() {
		List<Question> allQuestions = findAll();
		for (Question q : allQuestions) {
			q.setStatus(0);
			q.update();
		}

		return allQuestions.size();
	}
}
